/*
 * Holds a tree of string fields: a GstInvoiceModal carries an array of B2b, each B2b an array of
 * Inv, each Inv an array of Itms, and each Itms one Itm_det. Unlike DdPojo's static Cdn, B2b is an
 * inner class, so every type below the root needs an enclosing instance to be created. Itm_det is
 * declared inside B2b rather than inside Itms, so its instances hang off a B2b. Setters store
 * arrays by reference and perform no checks.
 */
package ixbebex.in.modal;

public class GstInvoiceModal {
/**
 * Null until setB2b; getB2b hands back this same array.
 */
private B2b[] b2b;

public B2b[] getB2b ()
{
    return b2b;
}

public void setB2b (B2b[] b2b)
{
    this.b2b = b2b;
}

/**
 * The array is concatenated directly, so this shows its type and identity hash rather than the B2b
 * entries.
 */
@Override
public String toString()
{
    return "ClassPojo [b2b = "+b2b+"]";
}
/**
 * Inner class of GstInvoiceModal: create it with modal.new B2b(), and each B2b keeps a hidden
 * reference to that modal.
 */
public  class B2b
{
    /**
     * Invoices under this B2b; each Inv is created through this B2b, though nothing checks that
     * stored entries were.
     */
    private Inv[] inv;

    private String cfs;

    private String ctin;

    private String cfs3b;

    private String flprdr1;

    public Inv[] getInv ()
    {
        return inv;
    }

    public void setInv (Inv[] inv)
    {
        this.inv = inv;
    }

    public String getCfs ()
    {
        return cfs;
    }

    public void setCfs (String cfs)
    {
        this.cfs = cfs;
    }

    public String getCtin ()
    {
        return ctin;
    }

    public void setCtin (String ctin)
    {
        this.ctin = ctin;
    }

    public String getCfs3b ()
    {
        return cfs3b;
    }

    public void setCfs3b (String cfs3b)
    {
        this.cfs3b = cfs3b;
    }

    public String getFlprdr1 ()
    {
        return flprdr1;
    }

    public void setFlprdr1 (String flprdr1)
    {
        this.flprdr1 = flprdr1;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [inv = "+inv+", cfs = "+cfs+", ctin = "+ctin+", cfs3b = "+cfs3b+", flprdr1 = "+flprdr1+"]";
    }
    /**
     * Inner class of B2b, so it is created as b2b.new Inv().
     */
    public class Inv
    {
        private Itms[] itms;

        private String samt;

        private String val;

        private String inv_typ;

        private String pos;

        private String txval;

        private String rchrg;

        private String csamt;

        private String inum;

        private String camt;

        private String iamt;

        private String idt;

        private String chksum;

        public Itms[] getItms ()
        {
            return itms;
        }

        public void setItms (Itms[] itms)
        {
            this.itms = itms;
        }

        public String getSamt ()
        {
            return samt;
        }

        public void setSamt (String samt)
        {
            this.samt = samt;
        }

        public String getVal ()
        {
            return val;
        }

        public void setVal (String val)
        {
            this.val = val;
        }

        public String getTxval ()
        {
            return txval;
        }

        public void setTxval (String txval)
        {
            this.txval = txval;
        }

        public String getCamt ()
        {
            return camt;
        }

        public void setCamt (String camt)
        {
            this.camt = camt;
        }

        public String getInum ()
        {
            return inum;
        }

        public void setInum (String inum)
        {
            this.inum = inum;
        }

        public String getIamt ()
        {
            return iamt;
        }

        public void setIamt (String iamt)
        {
            this.iamt = iamt;
        }

        public String getCsamt ()
        {
            return csamt;
        }

        public void setCsamt (String csamt)
        {
            this.csamt = csamt;
        }

        public String getInv_typ ()
        {
            return inv_typ;
        }

        public void setInv_typ (String inv_typ)
        {
            this.inv_typ = inv_typ;
        }

        public String getPos ()
        {
            return pos;
        }

        public void setPos (String pos)
        {
            this.pos = pos;
        }

        public String getIdt ()
        {
            return idt;
        }

        public void setIdt (String idt)
        {
            this.idt = idt;
        }

        public String getRchrg ()
        {
            return rchrg;
        }

        public void setRchrg (String rchrg)
        {
            this.rchrg = rchrg;
        }

        public String getChksum ()
        {
            return chksum;
        }

        public void setChksum (String chksum)
        {
            this.chksum = chksum;
        }

        /**
         * itms shows as an array reference; the twelve string fields print their text or "null".
         */
        @Override
        public String toString()
        {
            return "ClassPojo [itms = "+itms+", samt = "+samt+", val = "+val+", txval = "+txval+", camt = "+camt+", inum = "+inum+", iamt = "+iamt+", csamt = "+csamt+", inv_typ = "+inv_typ+", pos = "+pos+", idt = "+idt+", rchrg = "+rchrg+", chksum = "+chksum+"]";
        }
        /**
         * Inner class of Inv, created as inv.new Itms(); it links a num string to one Itm_det.
         */
        public class Itms
        {
            /**
             * Typed as B2b.Itm_det, so the value comes from b2b.new Itm_det() rather than from
             * this Itms.
             */
            private Itm_det itm_det;

            private String num;

            public String getNum ()
            {
                return num;
            }

            public void setNum (String num)
            {
                this.num = num;
            }

            public Itm_det getItm_det ()
            {
                return itm_det;
            }

            public void setItm_det (Itm_det itm_det)
            {
                this.itm_det = itm_det;
            }

            /**
             * itm_det is printed through its own toString, or as "null" when unset.
             */
            @Override
            public String toString()
            {
                return "ClassPojo [num = "+num+", itm_det = "+itm_det+"]";
            }
        }
    }

    /**
     * Declared at B2b level beside Inv, so an Itm_det needs only a B2b; a full line is built as
     * modal.new B2b(), then b2b.new Inv() and inv.new Itms(), and b2b.new Itm_det() for the
     * details passed to setItm_det.
     */
    public class Itm_det
    {
        private String camt;

        private String csamt;

        private String samt;

        private String rt;

        private String txval;

        /**
         * Carries iamt in addition to the camt, csamt, samt, rt and txval fields that DdPojo's
         * Itm_det has.
         */
        private String iamt;

        public String getCsamt ()
        {
            return csamt;
        }

        public void setCsamt (String csamt)
        {
            this.csamt = csamt;
        }

        public String getSamt ()
        {
            return samt;
        }

        public void setSamt (String samt)
        {
            this.samt = samt;
        }

        public String getRt ()
        {
            return rt;
        }

        public void setRt (String rt)
        {
            this.rt = rt;
        }

        public String getTxval ()
        {
            return txval;
        }

        public void setTxval (String txval)
        {
            this.txval = txval;
        }

        public String getCamt ()
        {
            return camt;
        }

        public void setCamt (String camt)
        {
            this.camt = camt;
        }

        public String getIamt ()
        {
            return iamt;
        }

        public void setIamt (String iamt)
        {
            this.iamt = iamt;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [csamt = "+csamt+", samt = "+samt+", rt = "+rt+", txval = "+txval+", camt = "+camt+", iamt = "+iamt+"]";
        }
    }
}
}
